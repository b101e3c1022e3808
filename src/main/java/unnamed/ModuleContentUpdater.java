/*
 * Shows a loaded module page either as HTML in the web view or as native content, choosing by
 * whether the module data carries non-empty HTML, and calls showContent in both cases.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable {
    private ModulePageView modulePage;

    public ModuleContentUpdater(ModulePageView modulePage) {
        this.modulePage = modulePage;
    }

    public final void run() {
        if(!ModulePageView.getModuleData(this.modulePage).html.equals("")) {
            ModulePageView.getContentLayout(this.modulePage).setVisibility(View.GONE);
            ModulePageView.getWebView(this.modulePage).setVisibility(View.VISIBLE);
            // The base URL from AppConfig lets relative links and resources in the HTML resolve;
            // on this branch the loading flag is cleared by ModuleWebViewClient once the page
            // finishes.
            ModulePageView.getWebView(this.modulePage).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getActivity(this.modulePage), ""), ModulePageView.getModuleData(this.modulePage).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.modulePage).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.modulePage).setVisibility(View.VISIBLE);
            // A color of 0 keeps the layout's current background.
            if(ModulePageView.getModuleData(this.modulePage).backgroundColor != 0) {
                ModulePageView.getContentLayout(this.modulePage).setBackgroundColor(ModulePageView.getModuleData(this.modulePage).backgroundColor);
            }

            // The background image is fetched only for a non-null, non-empty URL.
            if(ModulePageView.getModuleData(this.modulePage).url != null && !ModulePageView.getModuleData(this.modulePage).url.equals("")) {
                (new BackgroundImageLoader(ModulePageView.getActivity(this.modulePage), ModulePageView.getContentLayout(this.modulePage), ModulePageView.getModuleData(this.modulePage).url)).execute();
            }

            ModulePageView.getRenderer(this.modulePage).render(ModulePageView.getModuleData(this.modulePage), ModulePageView.getActivity(this.modulePage));
            // Only the native branch clears the loading flag here.
            ModulePageView.setLoading(this.modulePage, false);
        }

        ModulePageView.showContent(this.modulePage);
    }
}
