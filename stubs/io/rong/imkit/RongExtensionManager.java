package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's RongExtensionManager (not the SDK): the registered extension
 * modules, in order of registration.
 */
public class RongExtensionManager {
    private static final RongExtensionManager instance = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return instance;
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
