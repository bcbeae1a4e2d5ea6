/*
 * An empty class with no fields, so only its type carries meaning.
 */
package com.dralabex.middlelib.eventbus.event;

public class LivePlaybackNumEvent {

}
