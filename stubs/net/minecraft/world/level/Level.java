// Stand-in for the host (Minecraft), not the real class: a world holding block states and block entities,
// its players and recipes, and what it dropped, showed and played, kept where a run can read them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final RecipeManager recipeManager;
    public final List<Player> players;
    public final List<Drop> drops;
    public final List<Particle> particles;
    public final List<Sound> sounds;
    private Level clientView;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.states = new HashMap<>();
        this.blockEntities = new HashMap<>();
        this.recipeManager = new RecipeManager();
        this.players = new ArrayList<>();
        this.drops = new ArrayList<>();
        this.particles = new ArrayList<>();
        this.sounds = new ArrayList<>();
    }

    /** The client's view of a server level: the same blocks and block entities, seen from the client side. */
    private Level(Level server) {
        this.f_46443_ = true;
        this.states = server.states;
        this.blockEntities = server.blockEntities;
        this.recipeManager = server.recipeManager;
        this.players = server.players;
        this.drops = server.drops;
        this.particles = server.particles;
        this.sounds = server.sounds;
    }

    public Level clientView() {
        if (clientView == null) clientView = f_46443_ ? this : new Level(this);
        return clientView;
    }

    public boolean m_5776_() { return f_46443_; }

    public RecipeManager m_7465_() { return recipeManager; }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Sets the state: the old block hears of its removal, an entity block gets its block entity (made now, or the
     * existing one handed the new state).
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.m_60734_() == Blocks.AIR) states.remove(pos);
        else states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity != null) blockEntity.setBlockState(state);
            else if ((blockEntity = entityBlock.m_142194_(pos, state)) != null) setBlockEntity(blockEntity);
        }
        return true;
    }

    /** Breaks the block, leaving air. */
    public boolean destroyBlock(BlockPos pos) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        BlockEntity old = blockEntities.put(blockEntity.m_58899_(), blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) blockEntity.setRemoved();
    }

    /** One game tick: each block entity's ticker, from its block, runs. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = blockEntity.m_58900_();
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }

    /** The client's display tick of one block (particles and sounds). */
    public void animateTick(BlockPos pos, Random random) {
        BlockState state = getBlockState(pos);
        state.m_60734_().m_7100_(state, this, pos, random);
    }

    /**
     * Does nothing here; the game updates nearby comparators.
     */
    public void m_46717_(BlockPos pos, Block block) {}

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        // Recorded on either side here; the game plays it only on the client.
        sounds.add(new Sound(sound, x, y, z));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        // Kept on either side here; the game shows particles only on the client.
        particles.add(new Particle(type, x, y, z));
    }

    /** The nearest player within the distance (any distance when it is negative). */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativeOnly) {
        Player nearest = null;
        // The flag is ignored and no player is filtered here; the game skips spectators and, when
        // set, creative players.
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player player : players) {
            double d = player.distanceToSqr(x, y, z);
            if (d <= best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public record Drop(double x, double y, double z, ItemStack stack) {}
    public record Particle(ParticleOptions type, double x, double y, double z) {}
    public record Sound(SoundEvent sound, double x, double y, double z) {}
}
