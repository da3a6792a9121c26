/*
 * Declares an empty interface in the router component package; it has no members.
 */
package com.meltaria.routerkit.component

interface IGoodsDetailService
