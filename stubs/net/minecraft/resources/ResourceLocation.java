package net.minecraft.resources;

/** Stand-in for Minecraft's namespaced id: equal by namespace and path, printed as "namespace:path". */
public final class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * No character check here, unlike Minecraft, which throws on an invalid id.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
    }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
