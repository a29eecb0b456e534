// Stand-in for Create's FactoryPanelConnection.
package com.simibubi.create.content.logistics.factoryBoard;

public class FactoryPanelConnection {
    public FactoryPanelPosition from;

    /**
     * Ignores amount, which Create's connection stores.
     */
    public FactoryPanelConnection(FactoryPanelPosition from, int amount) { this.from = from; }
}
