// Stand-in for the game client's start: loads the mod, sets up a block entity of each kind it shrinks and prints their render boxes.
package net.minecraft.client.main;

import com.simibubi.create.content.kinetics.belt.*;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.content.logistics.depot.EjectorBlockEntity;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock.PanelSlot;
import com.simibubi.create.content.logistics.factoryBoard.*;
import com.simibubi.create.content.logistics.packagePort.PackagePortTarget;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.schematics.cannon.*;
import com.simibubi.create.content.trains.track.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.torvania.smartbounds.SmartBounds;

public class Main {
    /**
     * Minecraft's main launches the client from its arguments; this one ignores them.
     */
    public static void main(String[] args) {
        // As the mod loader does.
        new SmartBounds(new ModContainer(SmartBounds.MOD_ID));
        List<SmartBlockEntity> blockEntities = start();
        new FactoryPanelRenderer().render((FactoryPanelBlockEntity)blockEntities.get(3), 0, null, null, 0, 0);
        for(SmartBlockEntity be : blockEntities) System.out.println(be.getClass().getSimpleName() + ": " + be.getRenderBoundingBox());
    }

    // One block entity of each kind that the mod shrinks, in a client level.
    public static List<SmartBlockEntity> start() {
        // Minecraft's Main has no start method. The tests index this method's fixed order: belt,
        // conveyor, ejector, panel, frogport, cannon, track.
        BlockState none = new BlockState(), east = none.setValue(BeltBlock.HORIZONTAL_FACING, Direction.EAST);
        // A belt 5 long sloping up to the east.
        BeltBlockEntity belt = new BeltBlockEntity(null, new BlockPos(0, 64, 0), east.setValue(BeltBlock.SLOPE, BeltSlope.UPWARD));
        belt.beltLength = 5;
        belt.setController(belt.getBlockPos());
        ChainConveyorBlockEntity conveyor = new ChainConveyorBlockEntity(null, new BlockPos(10, 64, 10), none);
        conveyor.connections.addAll(List.of(new BlockPos(6, 0, 0), new BlockPos(0, 2, -5)));
        // Throwing 4 blocks east and 1 up.
        EjectorBlockEntity ejector = new EjectorBlockEntity(null, new BlockPos(20, 64, 0), east);
        ejector.setTarget(4, 1);
        // Targeted by a panel and a link.
        FactoryPanelBlockEntity panel = new FactoryPanelBlockEntity(null, new BlockPos(30, 64, 0), none);
        FactoryPanelPosition from = new FactoryPanelPosition(new BlockPos(33, 64, 2), PanelSlot.TOP_LEFT);
        panel.panels.get(PanelSlot.TOP_LEFT).targetedBy.put(from, new FactoryPanelConnection(from, 1));
        FactoryPanelPosition link = new FactoryPanelPosition(new BlockPos(28, 65, 0), PanelSlot.TOP_LEFT);
        panel.panels.get(PanelSlot.BOTTOM_RIGHT).targetedByLinks.put(link.pos(), new FactoryPanelConnection(link, 1));
        // Its target is the chain conveyor.
        FrogportBlockEntity frogport = new FrogportBlockEntity(null, new BlockPos(10, 62, 14), none);
        frogport.target = new PackagePortTarget(new BlockPos(0, 2, -4));
        SchematicannonBlockEntity cannon = new SchematicannonBlockEntity(null, new BlockPos(40, 64, 0), none);
        cannon.flyingBlocks.add(new LaunchedItem(new BlockPos(50, 66, 0)));
        TrackBlockEntity track = new TrackBlockEntity(null, new BlockPos(60, 64, 0), none);
        track.addConnection(new BezierConnection(track.getBlockPos(), new BlockPos(68, 64, 6)));

        List<SmartBlockEntity> blockEntities = List.of(belt, conveyor, ejector, panel, frogport, cannon, track);
        Level level = new Level(true);
        blockEntities.forEach(level::setBlockEntity);
        return blockEntities;
    }
}
