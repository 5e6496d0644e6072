/*
 * Tests run FW in an emulator and read menu state only from pixels of the shared image M.I. start
 * waits for the first green frame, press feeds one key code and waits for it to be handled, and
 * selectedRow looks for grey at x=30 in each of four rows spaced 30 pixels apart.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs FW in MicroEmulator with no window; the tests share that one run, so they go in name order.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest
{
  static final int GREEN = 0x0D6910, GREY = 0x404040;

  @BeforeClass
  public static void start() throws Exception
  {
    Headless.main(new String[] {"--usesystemclassloader", "FW"});
    // This waits at most 250 × 20 ms, about five seconds, and does not fail on timeout; the first
    // test's asserts catch that.
    for (int i = 0; i < 250 && (M.T == null || pixel(0, 0) != GREEN); i++) Thread.sleep(20);
  }

  static int pixel(int x, int y)
  {
    int[] rgb = new int[1];
    M.I.getRGB(rgb, 0, 1, x, y, 1, 1);
    // The mask drops the alpha byte so results compare equal to the 24-bit constants.
    return rgb[0] & 0xFFFFFF;
  }

  static int top()
  {
    // For example, with hi = 320 the first row starts at y = 100.
    return M.hi / 2 - 60;
  }

  // The row whose left edge is grey, -1 if none is.
  static int selectedRow()
  {
    int found = -1;
    // The last grey row wins if more than one matches.
    for (int row = 0; row < 4; row++) if (pixel(30, top() + 30 * row) == GREY) found = row;
    return found;
  }

  // Presses a key as the host does and waits until the menu has taken it and drawn a frame.
  static void press(int keyCode) throws Exception
  {
    M.T.keyPressed(keyCode);
    // This waits up to 2.5 s for M.KC to return to zero, then 100 ms for the redraw.
    for (int i = 0; i < 250 && M.KC != 0; i++) Thread.sleep(10);
    Thread.sleep(100);
  }

  @Test
  public void aStartDrawsMenuWithFirstRowSelected()
  {
    assertSame(FW.fw, MIDletBridge.getCurrentMIDlet());
    assertEquals(GREEN, pixel(0, 0));
    assertEquals(GREEN, pixel(M.wi - 1, M.hi - 1));
    assertEquals(GREY, pixel(30, top()));
    assertEquals(GREY, pixel(119, top() + 29));
    // The pixels just outside the grey box must be green, which bounds the highlight to x 30–119
    // and y top–top+29.
    assertEquals(GREEN, pixel(29, top()));
    assertEquals(GREEN, pixel(120, top()));
    assertEquals(GREEN, pixel(30, top() + 30));
    assertEquals(0, selectedRow());
  }

  @Test
  public void bKeysMoveSelectionAndWrap() throws Exception
  {
    press(56);
    assertEquals(1, selectedRow());
    press(-1);
    assertEquals(0, selectedRow());
    // Starting from row 0, key 50 wraps the selection to row 3, and key -2 later wraps row 3 back
    // to 0.
    press(50);
    assertEquals(3, selectedRow());
    press(49);
    assertEquals(3, selectedRow());
    press(-2);
    assertEquals(0, selectedRow());
  }

  @Test
  public void cSelectEndsApplicationOnlyOnExit() throws Exception
  {
    // This relies on the previous test leaving row 0 selected; key 53 on rows 0–2 must keep FW
    // running.
    for (int row = 0; row < 3; row++)
    {
      press(53);
      assertEquals(row, selectedRow());
      assertSame(FW.fw, MIDletBridge.getCurrentMIDlet());
      press(56);
    }
    press(-5);
    for (int i = 0; i < 250 && MIDletBridge.getCurrentMIDlet() == FW.fw; i++) Thread.sleep(20);
    assertTrue(MIDletBridge.getCurrentMIDlet() != FW.fw);
  }
}
