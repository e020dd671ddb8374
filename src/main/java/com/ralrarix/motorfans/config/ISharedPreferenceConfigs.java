package com.ralrarix.motorfans.config;

/**
 * The groups of the app's preference files; each DAO of a group extends its interface.
 */
public interface ISharedPreferenceConfigs {

    /** Flags of the hints the user has already seen (UserInteractKnowledgeDao). */
    interface UserInteractKnowledgeSpConfig {
    }
}
