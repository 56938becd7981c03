package torvevia.java.app.classicalmusicringtones.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.view.GridEmptyView;
import torvevia.java.app.classicalmusicringtones.view.GridItemView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * BaseAdapter que da o esquema de funcionamento do GridView para ser dinamicamente chamado quando precisar na parada
 *
 */
public class GridAdapter extends BaseAdapter {
	
	//Cores que podem ser usadas na aplicacao (hexa + 0xffxxxxxxx)
	static int cor1 = 0xff434343;
	static int cor2 = 0xff434343;
	
	
	//Nomes dos recursos raw que comecam com a letra
	private ArrayList<String> buttonList; 
	

	/**
	 * Keeps raw resource names that start with letra plus an underscore; for "p", p_william_tell
	 * matches. getFields gives no guaranteed order, so items appear in the runtime's order. No
	 * match still leaves one filler item.
	 */
	public GridAdapter(AbsListView parent, String letra) {
		Class<R.raw> classe = R.raw.class;
		Field[] fields = classe.getFields();
		
		buttonList = new ArrayList<String>();
		
		//Faz loop pela folder de raw resources pra pegar cada recurso que comeca com a letra
		for(int i = 0; i < fields.length; i++)
			if(fields[i].getName().startsWith(letra+"_"))
				buttonList.add(fields[i].getName());
	}

	/**
	 * Retorna o numero de itens dentro do GridView
	 */
	public int getCount() {
		// One extra position for the trailing empty view.
		return buttonList.size()+1;
	}

	
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Metodo que retorna a view (item) de acordo com a seguinte base 
	 * (i = index, incrementa de 1 em 1 conforme precisa de um novo item)
	 */
	public View getView(int i, View convertView, ViewGroup parent) {
		// cor1 and cor2 are static, so each call overwrites the values shared by all GridAdapter
		// instances. Odd rows get 0xff7a6a5a/0xff4d4339 and even rows 0xffa59585/0xff7a6a5a.
		this.cor1 = (i%2==1 ? 0xff7a6a5a : 0xffa59585);
		this.cor2 = (i%2==1 ? 0xff4d4339 : 0xff7a6a5a);
		
		//Retorna o item se possivel
		LinearLayout v = null;
		
		try {
			//Nao usamos convertView
			//Depois do ultimo item, retornar um item vazio
			v = i >= buttonList.size() ? 
				new GridEmptyView(0xff333333) :
				new GridItemView(buttonList.get(i), cor1, cor2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return v;
	}
}
