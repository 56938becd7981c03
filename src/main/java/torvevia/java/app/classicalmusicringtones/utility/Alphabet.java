/*
 * Builds one shared map from one-character strings to drawable resource ids, so that text can be
 * drawn as letter images. On first use it reads the fields of R.drawable by reflection and adds
 * every name of the form char_X. It then adds punctuation by hand, and maps accented letters to
 * the image for their base letter. Callers get the map through getInstance().
 */
package torvevia.java.app.classicalmusicringtones.utility;

import torvevia.java.app.classicalmusicringtones.R;

import java.lang.reflect.Field;
import java.util.HashMap;

public class Alphabet {

	/**
	 * Letters found by reflection are stored only in upper case, so a plain lower-case "a" has no
	 * key and get returns null. Accented letters are stored in both cases.
	 */
	public final HashMap<String, Integer> letraTable = new HashMap<String, Integer>();
	/**
	 * Stays null until the first getInstance call builds the map.
	 */
	private static Alphabet instance = null;

	private Alphabet() {
		try {
			Field[] fields = R.drawable.class.getFields();
			for (int i = 0; i < fields.length; i++) {
				Field campo = fields[i];
				String nomeCampo = campo.getName();
				// A length of exactly 6 means one character follows "char_". For example, char_a
				// passes, while char_space or char_comma does not.
				if (fields[i].getName().startsWith("char_") && fields[i].getName().length() == 6) {
					String letra = nomeCampo.split("char_")[1].toCharArray()[0] + "";
					// getInt(null) works because the R fields are static.
					letraTable.put(letra.toUpperCase(), campo.getInt(null));
				}
			}
			// These names are longer than one character after the prefix, so the loop skips them
			// and they are added here.
			letraTable.put(" ", R.drawable.char_space);
			letraTable.put(",", R.drawable.char_comma);
			letraTable.put(".", R.drawable.char_dot);
			letraTable.put("(", R.drawable.char_leftparenthesis);
			letraTable.put("-", R.drawable.char_overline);
			letraTable.put(")", R.drawable.char_rightparenthesis);
			
			// Accented vowels and cedilla letters reuse the plain letter's image, so "á" and "Á"
			// both draw char_a.
			letraTable.put("Á", R.drawable.char_a);
			letraTable.put("á", R.drawable.char_a);
			
			letraTable.put("É", R.drawable.char_e);
			letraTable.put("é", R.drawable.char_e);
			
			letraTable.put("Í", R.drawable.char_i);
			letraTable.put("í", R.drawable.char_i);
			
			letraTable.put("Ó", R.drawable.char_o);
			letraTable.put("ó", R.drawable.char_o);
			
			letraTable.put("Ú", R.drawable.char_u);
			letraTable.put("ú", R.drawable.char_u);
			
			letraTable.put("Ç", R.drawable.char_c);
			letraTable.put("ç", R.drawable.char_c);
			
			letraTable.put("Ã", R.drawable.char_a);
			letraTable.put("ã", R.drawable.char_a);
			
			letraTable.put("Õ", R.drawable.char_o);
			letraTable.put("õ", R.drawable.char_o);
			
			letraTable.put("Ö", R.drawable.char_o);
			letraTable.put("ö", R.drawable.char_o);
			
			letraTable.put("Ñ", R.drawable.char_n);
			letraTable.put("ñ", R.drawable.char_n);
			
			letraTable.put("Ê", R.drawable.char_e);
			letraTable.put("ê", R.drawable.char_e);
			
			letraTable.put("Â", R.drawable.char_a);
			letraTable.put("â", R.drawable.char_a);
			
			letraTable.put("Û", R.drawable.char_u);
			letraTable.put("û", R.drawable.char_u);
			
			letraTable.put("Ô", R.drawable.char_o);
			letraTable.put("ô", R.drawable.char_o);
			
			letraTable.put("Î", R.drawable.char_i);
			letraTable.put("î", R.drawable.char_i);
		}
		catch (Exception ex) {
			// Any exception stops the filling, but entries already put stay in the map.
			ex.printStackTrace();
		}
	}

	public static Alphabet getInstance() {
		if (instance == null) {
			instance = new Alphabet();
		}

		return instance;
	}
}
