package app.nativead;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of one newspaper card: opens the web site of the paper whose card has this code.
 */
public final class NewspaperClickAction extends Lambda<Unit> implements Function0<Unit> {

	// By code: 0 npJanakhantha, 1 npMiratorAlo, 2 npKalerKantha ... 9 npInqilab
	private static final String[] SITES = {
		"https://www.dailyjanakantha.com/",
		"https://www.miratoralo.com/",
		"https://www.kalerkantho.com/",
		"https://www.jugantor.com/",
		"https://www.ittefaq.com.bd/",
		"https://www.bd-pratidin.com/",
		"https://mzamin.com/",
		"https://samakal.com/",
		"https://www.dainikamadershomoy.com/",
		"https://www.dailyinqilab.com/"
	};

	public final int code;
	public final NewspaperFragment fragment;

	public NewspaperClickAction(int code, NewspaperFragment fragment) {
		super(0);
		this.code = code;
		this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
		NewspaperFragment.openLink(this.fragment, SITES[this.code]);
		return Unit.INSTANCE;
	}
}
