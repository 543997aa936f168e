// Stand-in for the host (Minecraft), not the real class: writes the block tags a subclass builds.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BlockTagsProvider implements DataProvider {
    protected final DataGenerator generator;
    private final Map<TagKey<Block>, List<String>> tags = new LinkedHashMap<>();

    public BlockTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        // The mod id and the file helper are dropped here, unlike Forge, which keeps both.
        this.generator = generator;
    }

    /** addTags: subclasses fill the tags through m_126548_. */
    protected void m_6577_() {
    }

    protected TagAppender m_126548_(TagKey<Block> tag) {
        return new TagAppender(tags.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    @Override
    public void run(HashCache cache) throws IOException {
        tags.clear();
        m_6577_();
        for (Map.Entry<TagKey<Block>, List<String>> entry : tags.entrySet()) {
            ResourceLocation id = entry.getKey().location();
            JsonArray values = new JsonArray();
            entry.getValue().forEach(values::add);
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", values);
            DataProvider.save(cache, json, generator.getOutputFolder()
                    .resolve("data/" + id.getNamespace() + "/tags/blocks/" + id.getPath() + ".json"));
        }
    }

    @Override
    public String m_6055_() {
        return "Block Tags";
    }

    public static class TagAppender {
        private final List<String> values;

        TagAppender(List<String> values) {
            this.values = values;
        }

        public TagAppender m_126582_(Block... blocks) {
            for (Block block : blocks) {
                values.add(block.getRegistryName().toString());
            }
            return this;
        }
    }
}
