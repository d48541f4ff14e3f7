/*
 * Acts as the WebViewClient for three kinds of host, and mode chooses which one target is cast to.
 * In mode 0 the target is a PlayerActivity: requests are filtered against its player
 * configuration, and the first subtitle and stream URLs seen are stored on the activity with their
 * request headers. Mode 0 also holds navigation to the embed page's path and runs configured
 * scripts on page start and finish. In mode 1 the target is a SubscribeActivity, whose loading
 * state is cleared when a page finishes. In mode 2 the target is an AdvancedWebView: most
 * callbacks are passed to its O when present, and a host allow-list and scheme handling are
 * applied to navigation.
 */
package app.player;

import app.tasks.TaskRunnable;

import kotlin.Pair;
import kotlin.text.StringsKt;

import util.PlayerUtilsKt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.app.activities.PlayerActivity;
import com.android.app.activities.SubscribeActivity;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public final class PlayerWebViewClient extends WebViewClient {

	public final KeyEvent.Callback target;
	/**
	 * A target that doesn't match the cast used for its mode throws ClassCastException the first
	 * time a callback reaches that cast. Every mode other than 0 and 1 reaches the AdvancedWebView
	 * cast in onPageFinished.
	 */
	public final int mode;

	public PlayerWebViewClient(KeyEvent.Callback callback, int mode) {
		this.mode = mode;
		target = callback;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		try {
			switch (mode) {
				default:
					return super.shouldInterceptRequest(view, request);
				case 0: {
					String url = request.getUrl().toString();

					final Map<String, String> extraHeaders = request.getRequestHeaders();

					PlayerActivity activity = ((PlayerActivity) target);
					//blocked
					List<String> hints = activity.playerConfig.getBlockedResources();
					// Each hint is URL-decoded and compiled as a regular expression that must
					// match the whole URL, not just part of it. A hit is answered with an empty
					// response, so the page never receives the resource. The patterns are compiled
					// again for every request.
					for (String hint : hints) {
						String pattern = URLDecoder.decode(hint, "UTF-8");
						if (Pattern.compile(pattern).matcher(url).matches()) {
							return new WebResourceResponse(null, null, null);
						}
					}

					// Subtitle capture happens at most once, because castPending is set on the
					// first URL that matches the subtitles config. The embed page itself is never
					// taken as a subtitle.
					if (!activity.castPending && !Objects.equals(url, activity.embed.getUrl())) {

						Pair<Boolean, String> result = PlayerUtilsKt.matchConfig(
								url,
								activity.playerConfig.getSubtitlesConfig()
						);
						if ((Boolean) result.getFirst()) {
							activity.selectedQuality = url;
							activity.lastTitle = (String) result.getSecond();
							activity.extraHeaders = extraHeaders;
							activity.castPending = true;
						}
					}

					// Once castReady is set the stream has been found, so every later request,
					// like the embed page itself, passes through unchanged.
					if (activity.castReady || Objects.equals(url, activity.embed.getUrl())) {
						return super.shouldInterceptRequest(view, request);
					}

					//stream
					Pair<Boolean, String> result = PlayerUtilsKt.matchConfig(
							url,
							activity.playerConfig.getStreamsConfig()
					);
					if ((Boolean) result.getFirst()) {
						String streamUrl;
						// When isBlank is false for getSecond, the stream URL is built by PlayerUtilsKt.streamUrl; otherwise the
						// request URL is used unchanged.
						if (!StringsKt.isBlank((CharSequence) result.getSecond())) {
							streamUrl = PlayerUtilsKt.streamUrl(url, (String) result.getSecond());
						} else {
							streamUrl = url;
						}

						activity.streamUrl = streamUrl;
						PlayerUtilsKt.log(streamUrl);
						activity.requestHeaders = extraHeaders;
						activity.castReady = true;
						// shouldInterceptRequest runs off the UI thread, so the follow-up work is
						// posted with runOnUiThread. castReady is set before this, so later
						// requests skip the stream check.
						activity.runOnUiThread(new TaskRunnable(25, activity));

					}

					return super.shouldInterceptRequest(view, request);
				}
				case 2: {
					WebViewClient client = ((AdvancedWebView) target).O;
					if (client != null) {
						return client.shouldInterceptRequest(view, request);
					}

					return super.shouldInterceptRequest(view, request);
				}
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so decode does not throw here
			// in practice. The checked exception is passed on without wrapping.
			throw rethrow(e);
		}
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		// In mode 2 a non-null O answers instead; every other case keeps the default.
		switch (mode) {
			default:
				return super.shouldInterceptRequest(view, url);
			case 2:
				WebViewClient client = ((AdvancedWebView) target).O;
				if (client != null) {
					return client.shouldInterceptRequest(view, url);
				}

				return super.shouldInterceptRequest(view, url);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Mode 2 is not handled here because the default WebViewClient version of this method
		// calls the String form below, where the mode 2 rules live.
		switch (mode) {
			default:
				return super.shouldOverrideUrlLoading(view, request);
			case 0:
				boolean b;
				try {
					final String streamURL = ((PlayerActivity) target).embed.getUrl();
					b = !Objects.equals(new URL(streamURL).getPath(), request.getUrl().getPath());
				} catch (Exception e) {
					b = true;
				}

				return b;
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		switch (mode) {
			default:
				return super.shouldOverrideUrlLoading(view, url);
			case 0: {
				boolean b;
				try {
					final String streamURL = ((PlayerActivity) target).embed.getUrl();
					b = !Objects.equals(new URL(streamURL).getPath(), new URL(url).getPath());
				} catch (Exception e) {
					b = true;
				}

				return b;
			}
			case 2: {
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.I.size() != 0) {
					Uri uri = Uri.parse(url);
					String urlHost = uri.getHost();

					// A URL with no host, or with characters outside these sets in its host or
					// user info, is refused before the domain check.
					if (urlHost == null || !urlHost.matches("^[a-zA-Z0-9._!~*')(;:&=+$,%\\[\\]-]*$")) {
						return true;
					}

					String urlUserInfo = uri.getUserInfo();

					if (urlUserInfo != null && !urlUserInfo.matches("^[a-zA-Z0-9._!~*')(;:&=+$,%-]*$")) {
						return true;
					}

					//deny load unless an allowed domain matches
					boolean denyLoad = true;

					//loop through allowed domains
					for (String anAllowedDomains : (LinkedList<String>) broadcastContext.I) {

						// the requested url contains an allowed domain, so allow load
						if (urlHost.equals(anAllowedDomains) || urlHost.endsWith("." + anAllowedDomains)) {
							// A host passes when it equals an allowed domain or ends with a dot
							// plus that domain. With example.org allowed, cdn.example.org passes
							// but badexample.org does not.
							denyLoad = false;
							break;
						}

					}

					//if deny load is true, ignore resource request
					if (denyLoad) {
						return true;
					}
				}

				// A true answer from O consumes the URL before any scheme handling.
				if (broadcastContext.O != null && broadcastContext.O.shouldOverrideUrlLoading(view, url)) {
					return true;
				}

				Uri uri = Uri.parse(url);

				Intent intent = null;

				String scheme = uri.getScheme();
				if (scheme != null) {
					// Scheme names are compared case-sensitively, so only these exact lowercase
					// forms open another app. whatsapp links are also limited to that one package.
					switch (scheme) {
						case "tel":
							intent = new Intent(Intent.ACTION_DIAL, uri);
							break;
						case "sms":
							intent = new Intent(Intent.ACTION_SENDTO, uri);
							break;
						case "mailto":
							intent = new Intent(Intent.ACTION_SENDTO, uri);
							break;
						case "whatsapp":
							intent = new Intent(Intent.ACTION_SENDTO, uri);
							intent.setPackage("com.whatsapp");
							break;
					}
				}

				if (intent != null) {

					// FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that isn't an
					// activity, as in the getContext fallback below. When G yields a non-null
					// activity, that activity starts it instead.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					try {

						if (broadcastContext.G != null && broadcastContext.G.get() != null) {
							((Activity) broadcastContext.G.get()).startActivity(intent);
						} else {
							broadcastContext.getContext().startActivity(intent);
						}

					} catch (ActivityNotFoundException e) {
						// if nothing can handle the intent, no need to do anything
					}

					// The URL counts as handled whether or not any app could take the intent.
					return true;
				}

				// Other URLs that reach this point are loaded through an explicit loadUrl on this
				// view instead of letting the WebView continue on its own.
				view.loadUrl(url);
				return true;
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		try {
			switch (mode) {
				default:
					super.onPageStarted(view, url, favicon);
					break;
				case 0: {
					super.onPageStarted(view, url, favicon);

					PlayerActivity activity = (PlayerActivity) target;
					// The start script from the configuration is URL-decoded and passed to loadUrl
					// on the activity's web view each time a page starts, including pages reached
					// by navigation.
					activity.webView.loadUrl(
							URLDecoder.decode(
									activity.playerConfig.getStartJS(),
									"UTF-8"
							)
					);
					break;
				}
				case 2: {
					AdvancedWebView broadcastContext = (AdvancedWebView) target;

					// leftover error-time check, result unused
					long lastError = broadcastContext.L;
					System.currentTimeMillis();

					// Mode 2 skips the base implementation here and only forwards the event to O
					// when present.
					if (broadcastContext.O != null) {
						broadcastContext.O.onPageStarted(view, url, favicon);
					}
					break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw rethrow(e);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			switch (mode) {
				case 0: {
					super.onPageFinished(view, url);

					PlayerActivity activity = (PlayerActivity) target;
					// Works the same way as on page start, using the finish script.
					activity.webView.loadUrl(
							URLDecoder.decode(
									activity.playerConfig.getFinishJS(),
									"UTF-8"
							)
					);
					break;
				}
				case 1: {
					super.onPageFinished(view, url);

					SubscribeActivity subscribeActivity = ((SubscribeActivity) target);
					// Clears the subscribe screen's loading state as soon as any page finishes,
					// whatever its URL.
					subscribeActivity.setLoading(false);
					break;
				}
				default: {
					AdvancedWebView broadcastContext = (AdvancedWebView) target;

					// leftover error-time check, result unused
					long lastError = broadcastContext.L;
					System.currentTimeMillis();

					if (broadcastContext.O != null) {
						broadcastContext.O.onPageFinished(view, url);
					}
					break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw rethrow(e);
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		switch (mode) {
			case 2:
				// Here and in the callbacks that follow, mode 2 passes the event to O when present
				// and otherwise keeps the base behavior. All other modes keep the base behavior.
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onLoadResource(view, url);
				} else {
					super.onLoadResource(view, url);
				}
				break;
			default:
				super.onLoadResource(view, url);
				break;
		}
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.doUpdateVisitedHistory(view, url, isReload);
				} else {
					super.doUpdateVisitedHistory(view, url, isReload);
				}
				break;
			default:
				super.doUpdateVisitedHistory(view, url, isReload);
				break;
		}
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onFormResubmission(view, dontResend, resend);
				} else {
					super.onFormResubmission(view, dontResend, resend);
				}
				break;
			default:
				super.onFormResubmission(view, dontResend, resend);
				break;
		}
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onScaleChanged(view, oldScale, newScale);
				} else {
					super.onScaleChanged(view, oldScale, newScale);
				}
				break;
			default:
				super.onScaleChanged(view, oldScale, newScale);
				break;
		}
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onReceivedHttpAuthRequest(view, handler, host, realm);
				} else {
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
				}
				break;
			default:
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
				break;
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onReceivedSslError(view, handler, error);
				} else {
					super.onReceivedSslError(view, handler, error);
				}
				break;
			default:
				super.onReceivedSslError(view, handler, error);
				break;
		}
	}

	@Override
	public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onReceivedClientCertRequest(view, request);
				} else {
					super.onReceivedClientCertRequest(view, request);
				}
				break;
			default:
				super.onReceivedClientCertRequest(view, request);
				break;
		}
	}

	@Override
	public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onReceivedLoginRequest(view, realm, account, args);
				} else {
					super.onReceivedLoginRequest(view, realm, account, args);
				}
				break;
			default:
				super.onReceivedLoginRequest(view, realm, account, args);
				break;
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		switch (mode) {
			case 2:
				final AdvancedWebView broadcastContext = (AdvancedWebView) target;

				// L receives the time of this error in milliseconds.
				broadcastContext.L = System.currentTimeMillis();

				// H's activity shows the error as "Error <code>: <description>", the same format
				// PlayerListener uses. Unlike the other callbacks, mode 2 here never calls the
				// base implementation, even when O is null.
				if (broadcastContext.H != null) {
					broadcastContext.H.activity.showError("Error " + errorCode + ": " + description);
				}

				if (broadcastContext.O != null) {
					broadcastContext.O.onReceivedError(view, errorCode, description, failingUrl);
				}
				break;
			default:
				super.onReceivedError(view, errorCode, description, failingUrl);
				break;
		}

	}

	@Override
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					broadcastContext.O.onUnhandledKeyEvent(view, event);
				} else {
					super.onUnhandledKeyEvent(view, event);
				}
				break;
			default:
				super.onUnhandledKeyEvent(view, event);
				break;
		}
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		switch (mode) {
			case 2:
				AdvancedWebView broadcastContext = (AdvancedWebView) target;
				if (broadcastContext.O != null) {
					return broadcastContext.O.shouldOverrideKeyEvent(view, event);
				}
				// no custom client: fall through to the default handling
			default:
				return super.shouldOverrideKeyEvent(view, event);
		}
	}

	// rethrows a checked exception unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Type erasure makes this cast do nothing at run time, so the original checked exception
		// propagates without wrapping. The RuntimeException return type only lets callers write
		// throw rethrow(e) where a value or exit is required.
		throw (T) thrown;
	}

	/**
	 * Equals the mode handled for PlayerActivity targets; nothing in this class reads it.
	 */
	@SuppressWarnings("unused")
	public static final int DEFAULT_MODE = 0;
}
