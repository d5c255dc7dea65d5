/*
 * Holds the user's id, phone and superior_user as strings with plain accessors. Nothing here
 * checks or converts them, so any test of superior_user's value is left to the caller.
 */
package com.zenrivan.shop.entitys;

/**
 * Logged-in user; superior_user "0" means no inviter yet.
 */
public class UserEntity {

    private String id;
    private String phone;
    private String superior_user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSuperior_user() {
        return superior_user;
    }

    public void setSuperior_user(String superior_user) {
        this.superior_user = superior_user;
    }
}
