// Stand-in for Minecraft 1.20.1, the host, which cannot be had here: only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte m_7060_() { return 10; }

    public Tag get(String key) { return tags.get(key); }

    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }

    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }

    public void putByte(String key, byte value) { tags.put(key, new ByteTag(value)); }

    public void m_128379_(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }

    /** True only when the key holds a tag of that type. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.m_7060_() == type;
    }

    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }

    public byte getByte(String key) { return tags.get(key) instanceof ByteTag b ? b.value() : 0; }

    public boolean m_128471_(String key) { return getByte(key) != 0; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The list under key when its elements are of the given type (or it is empty), else an empty list. */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type)) return l;
        return new ListTag();
    }
}
