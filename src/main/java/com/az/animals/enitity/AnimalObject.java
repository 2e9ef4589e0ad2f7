/*
 * Holds one animal record with fields spelled like SQLHelper's column names, each starting at ""
 * or 0 through its initializer. Unlike Animal it has no logo or image URL text but an int
 * ImagesCount, alongside Pets. AnimalResponseObject carries a list of these. Every getter returns
 * its field, and every setter replaces it without any check.
 */
package com.az.animals.enitity;

public class AnimalObject {
    /**
     * Numeric id, 0 until setIndex_id stores a value.
     */
    private int index_id = 0;
    private String Africa = "";
    private String AnimalDetails = "";
    private String AnimalName = "";
    private String Antarctica = "";
    private String ArcticOcean = "";
    private String AtlanticOcean = "";
    private String Australia = "";
    private String Canada = "";
    private String Category = "";
    private String Description = "";
    private String EndargName2 = "";
    private String EurasiaAsia = "";
    private String Europe = "";
    private String GroupName2 = "";
    /**
     * Integer count where Animal keeps the ImagesURL text; starts at 0, and setImagesCount keeps
     * any value it is given, negatives included.
     */
    private int ImagesCount = 0;
    private String IndianOcean = "";
    private String NorthAmerica = "";
    private String PacificOcean = "";
    /**
     * Kept as text like the region fields; starts at "".
     */
    private String Pets = "";
    private String ScientifcName = "";
    private String SouthAmerica = "";

    public int getIndex_id() {
        return index_id;
    }

    public void setIndex_id(int index_id) {
        this.index_id = index_id;
    }

    public String getAfrica() {
        return Africa;
    }

    /**
     * Setters assign straight to the capitalized fields, so a null argument replaces the ""
     * default.
     */
    public void setAfrica(String africa) {
        Africa = africa;
    }

    public String getAnimalDetails() {
        return AnimalDetails;
    }

    public void setAnimalDetails(String animalDetails) {
        AnimalDetails = animalDetails;
    }


    public String getAnimalName() {
        return AnimalName;
    }

    public void setAnimalName(String animalName) {
        AnimalName = animalName;
    }

    public String getAntarctica() {
        return Antarctica;
    }

    public void setAntarctica(String antarctica) {
        Antarctica = antarctica;
    }

    public String getArcticOcean() {
        return ArcticOcean;
    }

    public void setArcticOcean(String arcticOcean) {
        ArcticOcean = arcticOcean;
    }

    public String getAtlanticOcean() {
        return AtlanticOcean;
    }

    public void setAtlanticOcean(String atlanticOcean) {
        AtlanticOcean = atlanticOcean;
    }

    public String getAustralia() {
        return Australia;
    }

    public void setAustralia(String australia) {
        Australia = australia;
    }

    public String getCanada() {
        return Canada;
    }

    public void setCanada(String canada) {
        Canada = canada;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEndargName2() {
        return EndargName2;
    }

    public void setEndargName2(String endargName2) {
        EndargName2 = endargName2;
    }

    public String getEurasiaAsia() {
        return EurasiaAsia;
    }

    public void setEurasiaAsia(String eurasiaAsia) {
        EurasiaAsia = eurasiaAsia;
    }

    public String getEurope() {
        return Europe;
    }

    public void setEurope(String europe) {
        Europe = europe;
    }

    public String getGroupName2() {
        return GroupName2;
    }

    public void setGroupName2(String groupName2) {
        GroupName2 = groupName2;
    }

    public int getImagesCount() {
        return ImagesCount;
    }

    public void setImagesCount(int imagesCount) {
        ImagesCount = imagesCount;
    }

    public String getIndianOcean() {
        return IndianOcean;
    }

    public void setIndianOcean(String indianOcean) {
        IndianOcean = indianOcean;
    }

    public String getNorthAmerica() {
        return NorthAmerica;
    }

    public void setNorthAmerica(String northAmerica) {
        NorthAmerica = northAmerica;
    }

    public String getPacificOcean() {
        return PacificOcean;
    }

    public void setPacificOcean(String pacificOcean) {
        PacificOcean = pacificOcean;
    }

    public String getPets() {
        return Pets;
    }

    public void setPets(String pets) {
        Pets = pets;
    }

    public String getScientifcName() {
        return ScientifcName;
    }

    public void setScientifcName(String scientifcName) {
        ScientifcName = scientifcName;
    }

    public String getSouthAmerica() {
        return SouthAmerica;
    }

    public void setSouthAmerica(String southAmerica) {
        SouthAmerica = southAmerica;
    }
}
