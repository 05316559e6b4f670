/*
 * Declares an empty abstract base type with no members.
 */
package com.evlato.orion.sdk.data.events;

public abstract class IPresetEventData {
}
