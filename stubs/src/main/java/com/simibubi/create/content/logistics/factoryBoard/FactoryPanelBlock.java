// Stand-in for Create's FactoryPanelBlock: only its panel slots are used.
package com.simibubi.create.content.logistics.factoryBoard;

public class FactoryPanelBlock {
    public enum PanelSlot {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }
}
