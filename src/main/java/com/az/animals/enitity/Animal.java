/*
 * Holds one animal record as read from the Animals table, with one String per column plus index_id
 * and pets, which the database query does not fill. The constructor starts every text field at ""
 * and index_id at 0, so a field reads null only after a setter stores null. toString shows only
 * the name.
 */
package com.az.animals.enitity;

public class Animal {

    /**
     * Numeric id, 0 by default; the query in SQLHelper never sets it.
     */
    private int index_id;
    /**
     * The region fields, africa through southAmerica, hold the text of the matching region column;
     * SQLHelper's region search picks rows whose column equals 'A'.
     */
    private String africa;
    private String animalDetails;
    private String animalLogo;
    private String animalName;
    private String antarctica;
    private String arcticOcean;
    private String atlanticOcean;
    private String australia;
    private String canada;
    private String category;
    private String description;
    /**
     * Compared exactly with the search text by searchtype 4 in SQLHelper.
     */
    private String endargName2;
    private String eurasiaAsia;
    private String europe;
    /**
     * Compared exactly with the search text by searchtype 2 in SQLHelper.
     */
    private String groupName2;
    private String imagesURL;
    private String indianOcean;
    private String northAmerica;
    private String pacificOcean;
    private String scientifcName;
    private String southAmerica;
    /**
     * Not read from any column in SQLHelper; stays "" unless setPets is called.
     */
    private String pets;

    /**
     * Starting every String at "" lets callers join or compare the fields of a new Animal without
     * null checks.
     */
    public Animal() {
        super();
        index_id = 0;
        africa = "";
        animalDetails = "";
        animalLogo = "";
        animalName = "";
        antarctica = "";
        arcticOcean = "";
        atlanticOcean = "";
        australia = "";
        canada = "";
        category = "";
        description = "";
        endargName2 = "";
        eurasiaAsia = "";
        europe = "";
        groupName2 = "";
        imagesURL = "";
        indianOcean = "";
        northAmerica = "";
        pacificOcean = "";
        scientifcName = "";
        southAmerica = "";
        pets = "";

    }

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public int getIndex_id() {
        return index_id;
    }

    public void setIndex_id(int index_id) {
        this.index_id = index_id;
    }

    public String getAfrica() {
        return africa;
    }

    /**
     * Like every setter here, stores the value as given, so a null read from the cursor replaces
     * the "" default.
     */
    public void setAfrica(String africa) {
        this.africa = africa;
    }

    public String getAnimalDetails() {
        return animalDetails;
    }

    public void setAnimalDetails(String animalDetails) {
        this.animalDetails = animalDetails;
    }

    public String getAnimalLogo() {
        return animalLogo;
    }

    public void setAnimalLogo(String animalLogo) {
        this.animalLogo = animalLogo;
    }

    public String getAnimalName() {
        return animalName;
    }

    public void setAnimalName(String animalName) {
        this.animalName = animalName;
    }

    public String getAntarctica() {
        return antarctica;
    }

    public void setAntarctica(String antarctica) {
        this.antarctica = antarctica;
    }

    public String getArcticOcean() {
        return arcticOcean;
    }

    public void setArcticOcean(String arcticOcean) {
        this.arcticOcean = arcticOcean;
    }

    public String getAtlanticOcean() {
        return atlanticOcean;
    }

    public void setAtlanticOcean(String atlanticOcean) {
        this.atlanticOcean = atlanticOcean;
    }

    public String getAustralia() {
        return australia;
    }

    public void setAustralia(String australia) {
        this.australia = australia;
    }

    public String getCanada() {
        return canada;
    }

    public void setCanada(String canada) {
        this.canada = canada;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndargName2() {
        return endargName2;
    }

    public void setEndargName2(String endargName2) {
        this.endargName2 = endargName2;
    }

    public String getEurasiaAsia() {
        return eurasiaAsia;
    }

    public void setEurasiaAsia(String eurasiaAsia) {
        this.eurasiaAsia = eurasiaAsia;
    }

    public String getEurope() {
        return europe;
    }

    public void setEurope(String europe) {
        this.europe = europe;
    }

    public String getGroupName2() {
        return groupName2;
    }

    public void setGroupName2(String groupName2) {
        this.groupName2 = groupName2;
    }

    public String getImagesURL() {
        return imagesURL;
    }

    public void setImagesURL(String imagesURL) {
        this.imagesURL = imagesURL;
    }

    public String getIndianOcean() {
        return indianOcean;
    }

    public void setIndianOcean(String indianOcean) {
        this.indianOcean = indianOcean;
    }

    public String getNorthAmerica() {
        return northAmerica;
    }

    public void setNorthAmerica(String northAmerica) {
        this.northAmerica = northAmerica;
    }

    public String getPacificOcean() {
        return pacificOcean;
    }

    public void setPacificOcean(String pacificOcean) {
        this.pacificOcean = pacificOcean;
    }

    public String getScientifcName() {
        return scientifcName;
    }

    public void setScientifcName(String scientifcName) {
        this.scientifcName = scientifcName;
    }

    public String getSouthAmerica() {
        return southAmerica;
    }

    public void setSouthAmerica(String southAmerica) {
        this.southAmerica = southAmerica;
    }

    /**
     * Prints only animalName, for example Animal{animalName='Lion'}, so two records with the same
     * name print alike even when every other field differs.
     */
    @Override
    public String toString() {
        return "Animal{" +
                "animalName='" + animalName + '\'' +
                '}';
    }
}
