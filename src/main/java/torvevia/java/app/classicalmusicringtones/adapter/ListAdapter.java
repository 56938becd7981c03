package torvevia.java.app.classicalmusicringtones.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;
import torvevia.java.app.classicalmusicringtones.view.ListEmptyView;
import torvevia.java.app.classicalmusicringtones.view.ListItemView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * BaseAdapter que da o esquema de funcionamento do ListView para ser dinamicamente chamado quando precisar na parada
 *
 */
public class ListAdapter extends BaseAdapter {
	
	//Cores que podem ser usadas na aplicacao (hexa + 0xffxxxxxxx)
	static int cor1 = 0xff434343;
	static int cor2 = 0xff434343;
	
	
	//Imagens e nomes dos drawables l_
	private ArrayList<Image> buttonList; 
	private ArrayList<String> textList;
	private View.OnClickListener listener;
	
	/**
	 * Collects l_ drawables, skipping _on variants, each scaled to a height of 20% of the smallest
	 * screen dimension. If reading a field throws, the remaining fields are skipped and the lists
	 * keep only what was added before.
	 */
	public ListAdapter(View.OnClickListener listener) {
		buttonList = new ArrayList<Image>();
		textList = new ArrayList<String>();
		
		this.listener = listener;
		
		try{
			Class<R.drawable> classe = R.drawable.class;
			Field[] fields = classe.getFields();
			
			//Lista de botoes para as letras
			//Faz loop pela folder de drawable resources pra pegar cada foto que comeca com l_
			for(int i = 0; i<fields.length;i++)
				if(fields[i].getName().startsWith("l_") && !fields[i].getName().endsWith("_on")){
					int resourceOff = fields[i].getInt(null);
					
					Image button = new Image(resourceOff);
					button.setHeightAndKeepAspect((int)(Constants.screenSmallest*0.2));

					buttonList.add(button);
					textList.add(fields[i].getName());
				}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Retorna o numero de itens dentro do ListView
	 */
	public int getCount() {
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
		// Static fields, so this overwrites the colors for every ListAdapter instance. Odd rows
		// get the darker pair.
		this.cor1 = (i%2==1 ? 0xff7a6a5a : 0xffa59585);
		this.cor2 = (i%2==1 ? 0xff4d4339 : 0xff7a6a5a);
		
		//Retorna o item se possivel
		View v = null;
		
		// Position i maps to the letter 'a'+i for 0 to 19 (position 3 gives "d"), which selects
		// raw resources with that prefix. Any other position leaves it empty.
		String letra = "";
		if(i==0) letra="a";
		if(i==1) letra="b";
		if(i==2) letra="c";
		if(i==3) letra="d";
		if(i==4) letra="e";
		if(i==5) letra="f";
		if(i==6) letra="g";
		if(i==7) letra="h";
		if(i==8) letra="i";
		if(i==9) letra="j";
		if(i==10) letra="k";
		if(i==11) letra="l";
		if(i==12) letra="m";
		if(i==13) letra="n";
		if(i==14) letra="o";
		if(i==15) letra="p";
		if(i==16) letra="q";
		if(i==17) letra="r";
		if(i==18) letra="s";
		if(i==19) letra="t";
		
		//Nao usamos convertView
		//Na posicao 20, retornar um item vazio
		
		v = i == 20 ? 
			new ListEmptyView(cor1) :
			new ListItemView(buttonList.get(i), cor1, cor2, listener, letra, textList.get(i));
		
		return v;
	}
}
