package app.promo.ads;

/**
 * The detail screen's banner listener; it ignores the same events as the gallery's.
 */
public final class AdViewNoOpListener extends BannerAdNoOpListener {
}
