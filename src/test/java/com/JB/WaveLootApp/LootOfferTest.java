/*
 * Builds an offer with true as its last constructor argument and checks that reset leaves claimed
 * false.
 */
package com.JB.WaveLootApp;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class LootOfferTest {
    @Test
    public void resetMakesAClaimedOfferUnclaimed() {
        LootOffer offer = new LootOffer("Offer", "An offer", "games", "https://img.example/1.png", true);
        offer.reset();
        assertFalse(offer.claimed);
    }
}
