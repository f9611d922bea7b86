import com.dormelor.akura.common.sms.api.dto.AkuraSmsMessage;
import com.dormelor.akura.common.sms.api.dto.SmsMessageRequest;
import com.dormelor.akura.sms.client.SmsTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a bulk SMS to two students' parents into the request for the SMS Center, and prints it.
 */
public class SmsTransformerExample {

	/**
	 * Runs the example.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Rows are {token, mobile number, name}; the name heads that recipient's own message.
		List<Object[]> individualQuota = new ArrayList<>();
		individualQuota.add(new Object[] { "P1-2", "0771234567", "Master A. Perera" });
		individualQuota.add(new Object[] { "P2-2", "0717654321", "Miss B. Silva" });

		// With an empty school list, only the two individual messages are built.
		SmsMessageRequest request = new SmsTransformer().transformBulkSms(individualQuota, new ArrayList<>(),
			"School closes at noon tomorrow.");

		for (AkuraSmsMessage message : request.getSmsMessages()) {
			// Each bulk message holds one recipient row, {token, mobile number}, so index 1 is the
			// number.
			System.out.println("To " + message.getIndividualRecipientList().get(0)[1] + ":");
			System.out.println(message.getSmsMessage());
		}
		System.out.println("User name: " + request.getUserName());
	}
}
