package nc.core.util.exceptions;

import nc.core.util.enums.MessageCodes;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * An error the caller can act on. A REST call that ends in one answers 400 with its message.
 */
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class GeneralException extends RuntimeException {
    private final MessageCodes messageCode;

    public GeneralException(MessageCodes messageCode, String message) {
        super(message);
        this.messageCode = messageCode;
    }

    public MessageCodes getMessageCode() {
        return messageCode;
    }
}
