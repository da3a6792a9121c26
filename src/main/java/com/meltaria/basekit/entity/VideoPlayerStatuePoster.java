/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.meltaria.basekit.entity;

public class VideoPlayerStatuePoster {
}
