package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: the home tab's venues, categories, banners, brands, a venue's goods and materials, goods details and favourites.
 */
class VenueApi {

    static void register(ShopServer s) {
    }
}
