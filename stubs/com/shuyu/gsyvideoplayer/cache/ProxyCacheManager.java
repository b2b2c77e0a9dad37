/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * the cache implementation GSYConfig names; nothing is cached (see CacheFactory).
 */
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}
