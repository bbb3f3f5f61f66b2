/*
 * Holds the configuration, HTTP server, scheduler, executor and resource cache for the mobile
 * controller page, and builds loaders that fetch numbered versions of its HTML. The constructor
 * records the start time and points the current HTML file at version 0.
 */
package unnamed;

public final class MobileController {
	public final AppConfig config;
	public final HttpServer server;
	public final Scheduler scheduler;
	public final TaskExecutor executor;

	public final String tag;
	public HtmlFile htmlFile;
	public long startTime;

	public final ResourceCache cache;

	public MobileController(AppConfig config, HttpServer server, Scheduler scheduler, TaskExecutor executor) {
		this.config = config;
		this.server = server;
		this.scheduler = scheduler;
		this.executor = executor;
		this.tag = MobileController.class.getSimpleName();

		// Starts at version 0 in baseDir. The field is not final, so another version can replace
		// it later.
		this.htmlFile = new HtmlFile((String) config.baseDir, "mobileController_0.html");

		this.startTime = System.currentTimeMillis();
		this.cache = new ResourceCache((String) config.cacheDir);
	}

	/**
	 * Создаёт загрузчик HTML-файла mobileController указанной версии.
	 */
	public final HtmlLoader loadHtml(String version) {
		// With version "3", the URL is baseDir followed by "/mobileController_3.html".
		String url = (String) config.baseDir + "/mobileController_" + version + ".html";
		HtmlDownload task = new HtmlDownload();
		task.cache = this.cache;
		task.version = version;
		// Sends the download result back to onHtmlDownloadFinished on this controller. The task
		// shares the controller's cache, so downloads and that callback use the same storage.
		CallbackReference cb = new CallbackReference(1, this, MobileController.class, "onHtmlDownloadFinished",
				"onHtmlDownloadFinished(Ljava/lang/Object;)V", 0, 4);
		return new HtmlLoader(task, url, scheduler, cb);
	}

	// A finished download makes its file the current HTML file; a failed one leaves it as it was.
	public final void onHtmlDownloadFinished(Object result) {
		if (result instanceof HtmlFile) {
			this.htmlFile = (HtmlFile) result;
		}
	}
}
