/*
 * A DataSlot that stores no value of its own: reads call the supplied IntSupplier and writes call
 * the IntConsumer.
 */
package com.branetro.zackextensions.util;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.world.inventory.DataSlot;

public class FunctionalIntReferenceHolder extends DataSlot {

    private final IntSupplier getter;
    private final IntConsumer setter;

    public FunctionalIntReferenceHolder(IntSupplier getter, IntConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    /**
     * The menu always sees the current external value.
     */
    public int m_6501_() { return this.getter.getAsInt(); }
    public void m_6422_(int newValue) { this.setter.accept(newValue); }

}
