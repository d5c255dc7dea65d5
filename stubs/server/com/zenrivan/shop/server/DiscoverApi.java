package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: search and the discover tab's posts.
 */
class DiscoverApi {

    static void register(ShopServer s) {
    }
}
