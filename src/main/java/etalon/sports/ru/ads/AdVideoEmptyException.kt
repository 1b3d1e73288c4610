package etalon.sports.ru.ads

/** The remote config holds no ad video html (AdsInteractorImpl.getAdVideoHtml). */
class AdVideoEmptyException : Exception("Ad video html is empty")
