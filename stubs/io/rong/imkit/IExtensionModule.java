package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's IExtensionModule (not the SDK): a module that adds plugins to the
 * chat input bar (RongExtension).
 */
public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
