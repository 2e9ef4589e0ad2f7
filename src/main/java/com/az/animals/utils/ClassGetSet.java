package com.az.animals.utils;

import com.az.animals.enitity.Animal;

/**
 * Holds the animal that a list's tap chose, for ItemDetailActivity and ImagesActivity to read.
 */
public class ClassGetSet {
    private static Animal animal;

    public static Animal getAnimal() {
        return animal;
    }

    public static void setAnimal(Animal animal) {
        ClassGetSet.animal = animal;
    }
}
