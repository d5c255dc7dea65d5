/*
 * Holds one withdrawal account as six strings with plain accessors.
 */
package com.zenrivan.shop.entitys;

/**
 * Withdrawal account: an Alipay account (name, account) or a bank card (name, bank_card, bank_name,
 * phone).
 */
public class WithdrawalAccountEntity {

    /**
     * No field marks which kind of account a record is. Fields that were never set stay null,
     * Java's default, so which getters return data depends on which setters were called.
     */
    private String id;
    private String name;
    private String account;
    private String bank_card;
    private String bank_name;
    /**
     * Nothing here checks the phone, card or account text for format.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
