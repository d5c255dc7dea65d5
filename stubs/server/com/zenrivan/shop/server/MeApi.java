package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: the me tab, messages, help, team and settings.
 */
class MeApi {

    static void register(ShopServer s) {
    }
}
