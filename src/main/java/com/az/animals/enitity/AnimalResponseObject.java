/*
 * Wraps a status string, a message and a list of AnimalObject records; no field has an
 * initializer, so each getter returns null until its setter runs, and setData keeps the given list
 * itself, not a copy.
 */
package com.az.animals.enitity;

import java.util.ArrayList;

public class AnimalResponseObject {
    private String Status;
    private String Message;
    private ArrayList<AnimalObject> Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ArrayList<AnimalObject> getData() {
        return Data;
    }

    public void setData(ArrayList<AnimalObject> data) {
        Data = data;
    }
}
