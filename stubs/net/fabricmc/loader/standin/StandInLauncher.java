/** Stand-in for Fabric Loader: the agent that applies the mixins named in fabric.mod.json, Mixin's service, and the start. */
package net.fabricmc.loader.standin;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

import net.fabricmc.api.*;

public class StandInLauncher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Only the mixins listed in this one fabric.mod.json are added, with the side fixed to
        // client; Fabric Loader gathers configs from every mod and sets the side by environment.
        modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ are transformed here, while Fabric Loader also
                // applies mixins to classes outside that package.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        // Each entrypoint must be a plain class-name string with a public no-argument constructor;
        // Fabric Loader also accepts object entries and Class::member references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    private static JsonObject modJson() throws IOException {
        try (InputStream in = LOADER.getResourceAsStream("fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    public String getName() { return "StandInLauncher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(LOADER.getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = PROPERTIES.get(key);
        return value == null ? defaultValue : value.toString();
    }

    private record Key(String name) implements IPropertyKey {}
}
