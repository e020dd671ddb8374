package com.ralrarix.motorfans.draft;

import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.storage.StoragePathManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's drafts: one serialized DraftEntity per file, named by the draft's id, in
 * the folder StoragePathManager gives for the MD5 of the uid (the folder DraftFragment reads).
 */
public final class DraftUtil {

    private DraftUtil() {
    }

    /** The user's draft folder; null when nobody is logged in. */
    static File draftFolder() {
        int uid = IUserInfoHolder.userInfo.getUid();
        if (uid == 0) {
            return null;
        }
        return StoragePathManager.getInstance().getDraftFile(MD5.encode(String.valueOf(uid)));
    }

    /** Writes (or overwrites) the draft; false when nobody is logged in or it can't be written. */
    public static boolean saveDraft(DraftEntity entity) {
        File folder = draftFolder();
        if (folder == null || entity == null || entity.getId() == null) {
            return false;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, entity.getId())))) {
            out.writeObject(entity);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** All readable drafts of the user, in file order (empty when none). */
    public static List<DraftEntity> loadDrafts() {
        List<DraftEntity> drafts = new ArrayList<>();
        File folder = draftFolder();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return drafts;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            try (FileInputStream fileIn = new FileInputStream(file);
                 ObjectInputStream in = new ObjectInputStream(fileIn)) {
                Object o = in.readObject();
                if (o instanceof DraftEntity) {
                    drafts.add((DraftEntity) o);
                }
            } catch (IOException | ClassNotFoundException ignored) {
                // an unreadable file is no draft
            }
        }
        return drafts;
    }

    public static void deleteDraft(DraftEntity entity) {
        if (entity != null) {
            deleteDraft(entity.getId());
        }
    }

    /** Deletes the draft file of that name, if there is one. */
    public static void deleteDraft(String fileName) {
        File folder = draftFolder();
        if (folder != null && fileName != null) {
            new File(folder, fileName).delete();
        }
    }
}
