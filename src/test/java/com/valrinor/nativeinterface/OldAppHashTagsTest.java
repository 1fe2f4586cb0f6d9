/*
 * Tests the native hashtag code on data from a saved plist. It loads the hs_photo library and
 * writes plist.json into the app's files folder with three hashtags, one contest tag and one
 * special word. It loads that file through HSNativePlist before HSNativeHashTag is used. The test
 * queries tags by type and text, adds a custom tag that contains the special word and one that
 * does not, and looks tags up by name and id. Each callback is expected to have run by the time
 * its call returns, since results are asserted right after.
 */
package com.valrinor.nativeinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.valrinor.nativedata.HashTagData;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved plist's hashtags load into the native side; tag search, custom tags and the blocked-word check run on them. */
@RunWith(RobolectricTestRunner.class)
public class OldAppHashTagsTest {

    @Test
    public void plistHashTagsAreSearchedAndCustomTagsAdded() throws Exception {
        // The native library must be loaded before any native class below is used.
        System.loadLibrary("hs_photo");
        Application app = RuntimeEnvironment.getApplication();
        try (FileWriter w = new FileWriter(new File(app.getFilesDir(), "plist.json"))) {
            w.write("{\"hashtags\":[\"Living room\",\"Loft\",\"Kitchen\"],\"contestTags\":[\"Summer lofts\"],\"specialWords\":[\"spam\"]}");
        }
        // One-element arrays hold callback results, since a Java lambda cannot assign a local
        // variable.
        boolean[] loaded = {false};
        HSNativePlist.load(app, ok -> loaded[0] = ok);
        assertTrue(loaded[0]);

        HSNativeHashTag hashTags = new HSNativeHashTag();
        List<String> found = new ArrayList<>();
        // Type 0 searches the hashtags. "O" matches "Living room" and "Loft" but not "Kitchen", so
        // the match ignores case and may fall anywhere in the name.
        hashTags.queryTags(0, "O", tags -> { for (HashTagData t : tags) found.add(t.getTagName()); });
        assertEquals(List.of("Living room", "Loft"), found);
        found.clear();
        // Type 2 with an empty query returns the contest tags.
        hashTags.queryTags(2, "", tags -> { for (HashTagData t : tags) found.add(t.getTagName()); });
        assertEquals(List.of("Summer lofts"), found);

        // Starts true, so the assertFalse below proves the callback ran and reported failure.
        boolean[] added = {true};
        // "Spam offers" holds the special word "spam" in a different case, so the add is refused
        // and isSpecialWordFound reports it.
        hashTags.addHashTag("Spam offers", ok -> added[0] = ok);
        assertFalse(added[0]);
        assertTrue(hashTags.isSpecialWordFound());
        hashTags.addHashTag("Cozy attic", ok -> added[0] = ok);
        assertTrue(added[0]);
        // The flag is cleared by the next accepted add.
        assertFalse(hashTags.isSpecialWordFound());
        // Lookup by name ignores case: "cozy attic" finds the tag added as "Cozy attic".
        assertEquals("Cozy attic", hashTags.getHashTagData("cozy attic").getTagName());
        assertEquals(hashTags.getTagId("Cozy attic"), hashTags.getHashTagData("Cozy attic").getTagId());
        // An unknown name yields the tag id -1.
        assertEquals(-1, hashTags.getTagId("Unknown"));
    }
}
