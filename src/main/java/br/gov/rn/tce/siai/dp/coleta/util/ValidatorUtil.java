/*
 * Static checks for emptiness, left padding with zeros and CPF validity. isEmpty treats null,
 * empty strings, collections and maps, and entities with a null or zero id as empty.
 */
package br.gov.rn.tce.siai.dp.coleta.util;

import br.gov.frameworkdemoiselle.util.Strings;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;

import java.util.Collection;
import java.util.Map;

import org.alfredlibrary.validadores.CPF;

public final class ValidatorUtil {

	public static final String IDENTIDADE = "^([a-zA-Z0-9])+-([a-zA-Z0-9])+-([a-zA-Z0-9])+";
	
	public static final String TITULO_ELEITOR = "^\\d{12}$";

	public static boolean isEmpty(Object obj) {
		boolean result = false;
		if (obj == null)
			result = true;
		else {
			if (obj instanceof String) {
				result = Strings.isEmpty((String) obj);
			}
			if (obj instanceof Collection<?>) {
				result = ((Collection<?>) obj).isEmpty();
			}
			if (obj instanceof Map<?, ?>) {
				result = ((Map<?, ?>) obj).isEmpty();
			}
			// The checks run one after another, so an entity is empty when its id is null or 0L;
			// an object matching no listed type is never empty.
			if (obj instanceof AbstractPersistente) {
				AbstractPersistente persistente = (AbstractPersistente) obj;
				if( persistente.getId() == null || persistente.getId().equals(0L)){
					result = true;
				}
			}
		}
		return result;
	}

	public static boolean isNotEmpty(Object obj) {
		return !isEmpty(obj);
	}

	public static boolean isAnyEmpty(Object... obj) {
		for (Object object : obj) {
			if (isEmpty(object)) {
				return true;
			}
		}
		return false;
	}
	
	public static String completarComZeros(String numero, int quantidadeZeros){
		String result = numero;
		// Pads on the left up to quantidadeZeros characters: "42" with 5 gives "00042"; input
		// already that long or longer is returned unchanged.
		while(result.length() < quantidadeZeros){
			result = "0" + result;
		}
		return result;
	}
	
	public static boolean isCPFValido(String cpf) {
		// The eleven-zero string is rejected on its own, in addition to the CPF.isValido check.
		if (isEmpty(cpf) || !CPF.isValido(cpf) || cpf.equals("00000000000")){
			return false;
		}else{
			return true;
		}
	}
}
