/*
 * Compares the boxes the mod gives the Main.start block entities with boxes traced by hand from
 * their positions, then changes what each one spans. An assertSame marks a change after which the
 * cached box must be kept, and a different box marks a change it must be rebuilt or widened for.
 */
package net.torvania.smartbounds;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.kinetics.belt.*;
import com.simibubi.create.content.logistics.depot.EjectorBlockEntity;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock.PanelSlot;
import com.simibubi.create.content.logistics.factoryBoard.*;
import com.simibubi.create.content.logistics.packagePort.PackagePortTarget;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.schematics.cannon.*;
import com.simibubi.create.content.trains.track.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.Test;

// Runs under the loader, on the start's belt, conveyor, ejector, panel, frogport, cannon and track.
class SmartBoundsTest {
    /**
     * JUnit makes a new instance per test, so each test gets seven fresh block entities, indexed
     * in Main.start's order.
     */
    private final List<SmartBlockEntity> started = Main.start();

    /**
     * The cast is unchecked, so a wrong index fails with ClassCastException at the caller's
     * assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <T extends SmartBlockEntity> T started(int index) {
        return (T)started.get(index);
    }

    private AABB box(int index) {
        return started.get(index).getRenderBoundingBox();
    }

    /**
     * The stubs' read methods unpack these with BlockPos.of: the conveyor takes them as offsets,
     * the panel and track as absolute positions.
     */
    private static CompoundTag tag(String key, BlockPos... positions) {
        CompoundTag tag = new CompoundTag();
        tag.putLongArray(key, Arrays.stream(positions).mapToLong(BlockPos::asLong).toArray());
        return tag;
    }

    /**
     * With the file deleted, the constructor writes all ten toggles as true. With belts set to
     * false, the belt keeps the stub's box: (0,64,0) grown by beltLength 5 to (-5,59,-5)-(6,70,6).
     */
    @Test
    void configFileHoldsTheTogglesAndTurnsABlockBack() throws Exception {
        Path file = Path.of("config/smart_bounds-client.toml");
        Files.deleteIfExists(file);
        new SmartBounds(new ModContainer(SmartBounds.MOD_ID));
        String written = Files.readString(file);
        for(String key : "mechanicalArms belts chainConveyors factoryPanels frogports psiAndDeployers rollers ejectors tracks schematicannons".split(" ")) {
            assertTrue(written.contains(key + " = true"), key);
        }
        Files.writeString(file, written.replace("belts = true", "belts = false"));
        new SmartBounds(new ModContainer(SmartBounds.MOD_ID));
        assertEquals(new AABB(-5, 59, -5, 6, 70, 6), box(0));
        // BELTS is static state shared across tests; a belt from a fresh Main.start shows that
        // true is in force again.
        SmartBoundsConfig.BELTS.set(true);
        assertEquals(new AABB(0, 64, 0, 5, 69, 1), Main.start().get(0).getRenderBoundingBox());
    }

    @Test
    void beltControllerSpansTheBeltAndTicksKeepIt() {
        BeltBlockEntity belt = started(0);
        // Five segments run east, each one block higher, which puts the last at (4,68,0): x 0 to
        // 5, y 64 to 69.
        assertEquals(new AABB(0, 64, 0, 5, 69, 1), box(0));
        // The stub's tick drops the cache every time, yet an unchanged length must keep the same
        // object; length 3 rebuilds it.
        belt.tick();
        AABB box = box(0);
        belt.tick();
        assertSame(box, box(0));
        belt.beltLength = 3;
        belt.tick();
        assertEquals(new AABB(0, 64, 0, 3, 67, 1), box(0));
    }

    @Test
    void beltVerticalAndOtherSegments() {
        BlockPos pos = new BlockPos(0, 0, 0);
        BeltBlockEntity belt = new BeltBlockEntity(null, pos, new BlockState().setValue(BeltBlock.HORIZONTAL_FACING, Direction.NORTH).setValue(BeltBlock.SLOPE, BeltSlope.VERTICAL));
        belt.beltLength = 3;
        belt.setController(pos);
        // The segments are at y 0, -1 and -2.
        assertEquals(new AABB(0, -2, 0, 1, 1, 1), belt.getRenderBoundingBox());
        // The started belt is no longer a controller, so it falls back to the stub's box, grown by
        // 5.
        this.<BeltBlockEntity>started(0).setController(pos);
        assertEquals(new AABB(-5, 59, -5, 6, 70, 6), box(0));
    }

    @Test
    void chainConveyorSpansItsConnectionsUntilAClientReadChangesThem() {
        // Blocks (10,64,10), (16,64,10) and (10,66,5) span x 10 to 17, y 64 to 67 and z 5 to 11,
        // plus a margin of 1 in x and z.
        AABB box = box(1);
        assertEquals(new AABB(9, 64, 4, 18, 67, 12), box);
        started.get(1).handleUpdateTag(tag("Connections", new BlockPos(6, 0, 0), new BlockPos(0, 2, -5)), null);
        assertSame(box, box(1));
        // The far end at z 2 gives z 1 to 12 once the margin is added.
        started.get(1).handleUpdateTag(tag("Connections", new BlockPos(0, 0, -8)), null);
        assertEquals(new AABB(9, 64, 1, 12, 65, 12), box(1));
    }

    @Test
    void ejectorFollowsTheArcUntilTheDistancesChange() {
        AABB box = box(2);
        // Past the landing block, 4 east and 1 up, and over the arc's top.
        assertEquals(new AABB(19.5, 63.5, -0.5, box.maxX(), box.maxY(), 1.5), box);
        // The ejector block's centre less 1 gives the min corner. The landing point at x 24.5 and
        // the arc's top at y 66.5, plus 1 each, pass 25 and 67.
        assertTrue(box.maxX() > 25 && box.maxY() > 67, box.toString());
        EjectorBlockEntity ejector = started(2);
        ejector.setTarget(4, 1);
        assertSame(box, box(2));
        // Landing 6 east, at x 26.5, pushes maxX past 27.
        ejector.setTarget(6, 1);
        assertTrue(box(2).maxX() > 27);
    }

    @Test
    void factoryPanelSpansWhatTargetsItOnceRendered() {
        // Before a render the box is (30,64,0) grown by 8.
        FactoryPanelBlockEntity panel = started(3);
        // The tests load a mod with id deployer: the margin stands until the first render.
        assertEquals(new AABB(22, 56, -8, 39, 73, 9), box(3));
        new FactoryPanelRenderer().render(panel, 0, null, null, 0, 0);
        // The box is the union of the panel, the TOP_LEFT source (33,64,2) and the link (28,65,0).
        assertEquals(new AABB(28, 64, 0, 34, 66, 3), box(3));
        FactoryPanelPosition far = new FactoryPanelPosition(new BlockPos(30, 64, -6), PanelSlot.TOP_LEFT);
        FactoryPanelRenderer.renderPath(panel.panels.get(PanelSlot.TOP_LEFT), new FactoryPanelConnection(far, 1), 0, null, null, 0, 0);
        // A path from any caller adds its source, which stretches z to -6.
        assertEquals(new AABB(28, 64, -6, 34, 66, 3), box(3));
        panel.handleUpdateTag(tag("TOP_LEFT", new BlockPos(35, 64, 0)), null);
        // The update swaps TOP_LEFT's source to (35,64,0), but the box only widens: earlier
        // sources stay, so z still runs from -6 to 3.
        assertEquals(new AABB(28, 64, -6, 36, 66, 3), box(3));
    }

    @Test
    void frogportReachesEachNewTargetThatIsThere() {
        AABB box = box(4);
        // The box covers the centres of the port and its target, the conveyor at (10,64,10), each
        // grown by 1.
        assertEquals(new AABB(9.5, 61.5, 9.5, 11.5, 65.5, 15.5), box);
        FrogportBlockEntity port = started(4);
        port.target = new PackagePortTarget(new BlockPos(0, 2, -4));
        // A new target object means a new box, even though it names the same block.
        assertNotSame(box, box(4));
        port.target = new PackagePortTarget(new BlockPos(3, 0, 0));
        // There is no block entity at (13,62,14), so the target gives Vec3.ZERO and only the
        // port's area is left.
        assertEquals(new AABB(10, 62, 14, 11, 64, 15), box(4));
    }

    @Test
    void schematicannonCoversTargetsAndArcTops() {
        AABB box = box(5);
        // Above the cannon's centre: 3.5 + distance * 0.6 + the rise of 1.
        assertEquals(65.5 + 3.5 + Math.sqrt(101) * 0.6 + 1, box.maxY(), 1e-5);
        // maxX is the centre of the target (50,66,0), 50.5, plus 1.
        assertEquals(new AABB(38, 62, -2, 51.5, box.maxY(), 3), box);
        this.<SchematicannonBlockEntity>started(5).flyingBlocks.set(0, new LaunchedItem(null));
        // A null target drops both the target and its arc.
        assertEquals(new AABB(38, 62, -2, 43, 68, 3), box(5));
    }

    @Test
    void trackCoversItsCurvesAfterEachChange() {
        // The curve runs between the centres (60.5,64.5,0.5) and (68.5,64.5,6.5), and the box is
        // that span grown by 1.
        assertEquals(new AABB(59.5, 63.5, -0.5, 69.5, 65.5, 7.5), box(6));
        TrackBlockEntity track = started(6);
        track.addConnection(new BezierConnection(track.getBlockPos(), new BlockPos(54, 64, 0)));
        assertEquals(new AABB(53.5, 63.5, -0.5, 69.5, 65.5, 7.5), box(6));
        track.removeConnection(new BlockPos(68, 64, 6));
        // Only the curve to (54,64,0) is left.
        assertEquals(new AABB(53.5, 63.5, -0.5, 61.5, 65.5, 1.5), box(6));
        track.handleUpdateTag(tag("Connections", new BlockPos(60, 64, -4)), null);
        // The update replaces every curve, so the box is rebuilt, not widened.
        assertEquals(new AABB(59.5, 63.5, -4.5, 61.5, 65.5, 1.5), box(6));
    }
}
