/*
 * Checks the glyph table that maps characters to glyph drawables, and the way the app's Image and
 * Button views derive one side from the other to keep a drawable's aspect ratio, including the
 * splash image chosen for a screen wider than it is tall.
 */
package torvevia.java.app.classicalmusicringtones;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import torvevia.java.app.classicalmusicringtones.utility.Alphabet;
import torvevia.java.app.classicalmusicringtones.utility.Button;
import torvevia.java.app.classicalmusicringtones.utility.Image;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GlyphsAndSizesTest {

	@Before
	public void reset() {
		// Cleared because the activity launches below read these statics, which earlier tests may
		// have left set.
		GlobalVariables.state = null;
		GlobalVariables.options_avaible = false;
	}

	@Test
	public void glyphTableMapsLettersSignsAndAccentsToTheirGlyphs() {
		Map<String, Integer> table = Alphabet.getInstance().letraTable;
		// Accented capitals and lower-case letters fold onto the plain letter's glyph, and '-'
		// maps to the overline glyph.
		assertEquals(R.drawable.char_a, (int) table.get("A"));
		assertEquals(R.drawable.char_5, (int) table.get("5"));
		assertEquals(R.drawable.char__, (int) table.get("_"));
		assertEquals(R.drawable.char_overline, (int) table.get("-"));
		assertEquals(R.drawable.char_e, (int) table.get("É"));
		assertEquals(R.drawable.char_e, (int) table.get("é"));
		assertEquals(R.drawable.char_c, (int) table.get("Ç"));
		assertEquals(R.drawable.char_n, (int) table.get("ñ"));
	}

	@Test
	public void imagesAndButtonsKeepTheirAspect() {
		// Launched before any view is built; the views below are given only a resource id and no
		// context.
		Robolectric.buildActivity(ClassicalMusicRingtonesActivity.class).setup();
		Image composer = new Image(R.drawable.l_bach); // 96 x 64
		// 96 by 64 at height 32 gives width 32 × 96 / 64 = 48.
		composer.setHeightAndKeepAspect(32);
		assertEquals(48, composer.getSettedWidth());
		// Width 50 gives 50 × 64 / 96 = 33.3, cut to 33.
		composer.setWidthAndKeepAspect(50);
		assertEquals(33, composer.getSettedHeight());

		Button back = new Button(R.drawable.back, R.drawable.back_on); // 64 x 64
		// A square drawable, so the width follows the height of 40.
		back.setHeightAndKeepAspect(40);
		assertEquals(40, back.getLayoutParams().width);
	}

	@Test
	@Config(qualifiers = "w600dp-h300dp")
	public void splashOnAWideScreenFitsTheScreenHeight() {
		ClassicalMusicRingtonesActivity activity = Robolectric.buildActivity(ClassicalMusicRingtonesActivity.class).setup().get();
		Image splash = (Image) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.splash_h, shadowOf(splash.getDrawable()).getCreatedFromResId());
		assertEquals(300, splash.getSettedHeight());
		assertEquals(450, splash.getSettedWidth());
	}
}
