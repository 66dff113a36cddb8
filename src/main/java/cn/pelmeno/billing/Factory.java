/*
 * Lazily builds and wires the billing objects around one Context: a shared SelectPresenter, the
 * bind and download strategies, and an AlipayServiceFinder whose strategy defaults to binding.
 * setBindInstall swaps the finder's strategy and isBindInstall reads it back. Unlike the other
 * getters, getAlipay returns a fresh Alipay with its own BillFactory and HTTP on every call.
 */
package cn.pelmeno.billing;

import android.content.Context;

public class Factory {
	public static final String SDK_VERSION = "1.2";

	private Context context;
	private AlipayServiceFinder finder;
	private AlipayDownloadStrategy alipayDownloadStrategy;
	private SelectPresenter selectPresenter;
	private Alipay alipay;
	private AlipayBindStrategy alipayBindStrategy;

	public Factory(Context context) {
		this.context = context;
	}

	public void setBindInstall(boolean bindInstall) {
		// Creates the finder first if needed, then replaces its default bind strategy; false
		// selects the download strategy.
		getAlipayServiceFinder().setAlipayGetStretegy(bindInstall ? getAlipayBindStrategy() : getAlipayDownloadStategy());
	}

	private AlipayDownloadStrategy getAlipayDownloadStategy() {
		if (alipayDownloadStrategy == null) {
			alipayDownloadStrategy = new AlipayDownloadStrategy();
			alipayDownloadStrategy.setHTTP(new HTTP(context));
			alipayDownloadStrategy.setSelectPresenter(getSelectPresenter());
		}
		return alipayDownloadStrategy;
	}

	private SelectPresenter getSelectPresenter() {
		if (selectPresenter == null) {
			selectPresenter = new SelectPresenter(context);
		}
		return selectPresenter;
	}

	Context getContext() {
		return context;
	}

	/**
	 * A new Alipay per call gives each payment its own paying flag and bill; the alipay field
	 * keeps only the latest.
	 */
	Alipay getAlipay() {
		alipay = new Alipay(context);
		BillFactory billFactory = new BillFactory();
		HTTP http = new HTTP(context);
		billFactory.setHTTP(http);
		alipay.setBillFactory(billFactory);
		return alipay;
	}

	public boolean isBindInstall() {
		// True while the finder holds the bind strategy, including the default before
		// setBindInstall is ever called.
		return getAlipayServiceFinder().getAlipayGetStretegy() instanceof AlipayBindStrategy;
	}

	AlipayServiceFinder getAlipayServiceFinder() {
		if (finder == null) {
			finder = new AlipayServiceFinder(context);
			finder.setAlipayGetStretegy(getAlipayBindStrategy());
		}
		return finder;
	}

	private AlipayBindStrategy getAlipayBindStrategy() {
		if (alipayBindStrategy == null) {
			alipayBindStrategy = new AlipayBindStrategy(context);
			alipayBindStrategy.setSelectPresenter(getSelectPresenter());
		}
		return alipayBindStrategy;
	}

	/**
	 * Replaces the lazily created finder; the given finder's strategy is used as passed.
	 */
	void setAlipayServiceFinder(AlipayServiceFinder finder) {
		this.finder = finder;
	}
}
