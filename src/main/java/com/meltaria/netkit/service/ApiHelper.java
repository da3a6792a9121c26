/*
 * Package-private class with no members.
 */
package com.meltaria.netkit.service;

class ApiHelper {
}
