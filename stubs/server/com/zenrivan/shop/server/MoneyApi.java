package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: balance, coins, sales bonus, performance and statements.
 */
class MoneyApi {

    static void register(ShopServer s) {
    }
}
