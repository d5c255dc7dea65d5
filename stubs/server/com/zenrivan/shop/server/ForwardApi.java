package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: forwarding, sharing and saving pictures, batch forwarding, goods materials, scanning.
 */
class ForwardApi {

    static void register(ShopServer s) {
    }
}
