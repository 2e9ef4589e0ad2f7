/*
 * Static server URLs and a code value; BASE_URL prefixes the animal image links that
 * LocalDatabaseManager builds.
 */
package com.az.animals.constants;

public class Globals {

    //Servers
    public static String BASE_URL = "http://animals-host.example/Animals/";
    public static String ANIMAL_URL = "http://animals-host.example/animals_a_to_z/index.php/animal/fetch_all";



    public static int ANIMAL_CODE = 1001;


}
