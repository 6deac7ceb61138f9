/*
 * Checks FlexTemplateProvider through its base type, passing an empty AdMaterial and usually 0 as
 * the middle argument. One test pins which ids share a template, that the four templates differ,
 * and fields of each parsed "main_template" root. The other walks each branch's node tree,
 * requiring every onTap success target to name a node id.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.model.AdMaterial;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class FlexTemplateProviderTest {
    // One id per branch of the switch: case 2, default, case 3, case 4 and case 15.
    private static final int[] BRANCH_IDS = {2, 7, 3, 4, 15};

    private final TemplateProviderBase provider = new FlexTemplateProvider();

    private String template(int templateId) {
        return provider.getTemplate(new AdMaterial(), 0, templateId);
    }

    /**
     * Throws, and so fails the test, if the text is not a JSON object or lacks a main_template
     * object.
     */
    private static JSONObject root(String template) {
        return new JSONObject(template).getJSONObject("main_template");
    }

    @Test
    public void templateIdChoosesTheBuiltInTemplate() {
        String row = template(2);
        String column = template(3);
        String quotedRow = template(4);
        String videoCard = template(15);
        // Unlisted ids, including zero and negatives, fall back to the id 2 row template.
        for (int id : new int[] {7, 0, -1}) {
            assertEquals(row, template(id));
        }
        // Ids 5 and 16 are expected to reuse the id 3 column template.
        assertEquals(column, template(5));
        assertEquals(column, template(16));
        String[] groups = {row, column, quotedRow, videoCard};
        // Compares each unordered pair once, six comparisons for four templates.
        for (int a = 0; a < groups.length; a++) {
            for (int b = a + 1; b < groups.length; b++) {
                assertNotEquals(groups[a], groups[b]);
            }
        }

        assertTrue(row.contains("convertViewShowPlayButtonFrame_0e525b"));
        assertEquals("FlexLayout", root(row).getString("name"));
        assertEquals("1.0.0", new JSONObject(column).getJSONObject("template_info").getString("sdk_version"));
        assertEquals("flex_layout", root(column).getString("id"));
        assertEquals("FlexLayout", root(column).getString("name"));
        // Matches raw text, so it also depends on the space after the colon.
        assertTrue(quotedRow.contains("\"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\""));
        assertEquals("FlexLayout", root(quotedRow).getString("name"));
        assertEquals("frame_layout", root(videoCard).getString("id"));
        assertEquals("FrameLayout", root(videoCard).getString("name"));
        assertTrue(videoCard.contains("muteVideo"));

        // Changing the middle argument from 0 to 9 must not change the id 15 result.
        assertEquals(videoCard, provider.getTemplate(new AdMaterial(), 9, 15));
    }

    @Test
    public void everyOnTapSuccessNamesANodeOfTheSameTemplate() {
        for (int id : BRANCH_IDS) {
            Set<String> nodeIds = new HashSet<>();
            Set<String> targets = new HashSet<>();
            collect(root(template(id)), nodeIds, targets);
            assertTrue("id " + id + " names " + targets + " among " + nodeIds, nodeIds.containsAll(targets));
        }
    }

    private static void collect(JSONObject node, Set<String> nodeIds, Set<String> targets) {
        nodeIds.add(node.optString("id"));
        JSONObject onTap = node.optJSONObject("onTap");
        JSONObject success = onTap == null ? null : onTap.optJSONObject("success");
        if (success != null) {
            // getString throws when a success object has no nodeId, failing the test instead of
            // skipping that node.
            targets.add(success.getString("nodeId"));
        }
        JSONArray children = node.optJSONArray("children");
        // A missing children array ends the recursion at a leaf.
        for (int c = 0; children != null && c < children.length(); c++) {
            collect(children.getJSONObject(c), nodeIds, targets);
        }
    }
}
