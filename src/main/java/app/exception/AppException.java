package app.exception;

/**
 * AppException (İstisna)
 * Teknik hataları tek bir çalışma zamanı istisnası içinde "sarmalamak" (wrap) için kullanılır.
 */
public final class AppException extends RuntimeException {

    /**
     * İstisnayı oluşturur.
     *
     * @param message İstisna hakkında açıklayıcı mesaj.
     * @param cause Bu hataya sebep olan asıl (orijinal) istisna.
     */
    public AppException(String message, Throwable cause) {
        // RuntimeException'ın Message ve Cause alan constructor'ı çağrılır.
        super(message, cause);
    }
}
