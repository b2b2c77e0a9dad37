/*
 * Checks that two video setting nodes map list positions to values and back: clip-length positions
 * 0, 1 and 2 give 60000, 180000 and 300000 ms, and clarity positions 0 and 2 give 8 and 2, with 4
 * mapping back to position 1.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video page's choices map list positions to the saved values and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingNodesTest {

    @Test
    public void clipLengthIsOneThreeOrFiveMinutes() {
        VideoTimeNode node = VideoTimeNode.get();
        assertEquals(60000, node.getValue(0));
        assertEquals(180000, node.getValue(1));
        assertEquals(300000, node.getValue(2));
        assertEquals(1, node.getPosition(180000));
        // Both a value not in the list (120000) and a position past the end (3) give AbsNode.NO.
        assertEquals(AbsNode.NO, node.getPosition(120000));
        assertEquals(AbsNode.NO, node.getValue(3));
    }

    @Test
    public void clarityIsEightFourOrTwo() {
        VideoClarityNode node = VideoClarityNode.get();
        assertEquals(8, node.getValue(0));
        assertEquals(2, node.getValue(2));
        assertEquals(1, node.getPosition(4));
    }
}
