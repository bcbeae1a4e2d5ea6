/*
 * Defines eight member kinds, whose ordinal values follow declaration order.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

public enum MemberType {
    GENERAL, VIP, SILVER, GOLD, RADIANT, DEALER, SERVICER, PARTNER
}
