/*
 * Holds a name and an email string, read through getters; nothing in this class sets them.
 */
package com.allavik.app3333.activity;

/**
 * A name with a picture address, which FirebaseUrlAdapter keeps in the email field.
 */
public class User {
    private String name, email;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
