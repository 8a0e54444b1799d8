/*
 * Integration tests for logging in and for role checks through the Demoiselle SecurityContext,
 * with every collaborator taken from Contexto.bean. usuario() persists a user with a fresh login
 * and a known password, and entrar() logs that user in. The @After method logs out, so each test
 * starts without a session. The tests cover UsuarioBC password checks, a failed and a successful
 * login, and getSituacaoRemessaURI for no user, an operator and an administrator.
 */
package br.gov.rn.tce.siai.dp.coleta.security;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.frameworkdemoiselle.security.AuthenticationException;
import br.gov.frameworkdemoiselle.security.AuthorizationException;
import br.gov.frameworkdemoiselle.security.NotLoggedInException;
import br.gov.frameworkdemoiselle.security.SecurityContext;
import br.gov.rn.tce.siai.dp.coleta.business.RemessaBC;
import br.gov.rn.tce.siai.dp.coleta.business.UsuarioBC;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;

import org.junit.After;
import org.junit.Test;

public class SegurancaTest {

	/**
	 * Static so the count survives across test instances, giving logins usuario1, usuario2 and so
	 * on that never repeat within a run.
	 */
	private static int usuarios = 0;

	private final SecurityContext securityContext = bean(SecurityContext.class);
	private final RemessaBC remessaBC = bean(RemessaBC.class);

	/**
	 * Every user gets the password "segredo", which the tests later type to log in; the inserted
	 * user returned by UsuarioBC is what callers use.
	 */
	private static Usuario usuario(String perfil) {
		Usuario usuario = new Usuario();
		usuario.setLogin("usuario" + ++usuarios);
		usuario.setSenha("segredo");
		usuario.setPerfil(perfil);
		return bean(UsuarioBC.class).insert(usuario);
	}

	/**
	 * login() takes no arguments, so the login and password it checks must already be set on the
	 * Credenciais bean.
	 */
	private void entrar(String login, String senha) {
		Credenciais credenciais = bean(Credenciais.class);
		credenciais.setLogin(login);
		credenciais.setSenha(senha);
		securityContext.login();
	}

	/**
	 * Guarded because a test may end without logging in, as after a failed attempt.
	 */
	@After
	public void sair() {
		if (securityContext.isLoggedIn()) {
			securityContext.logout();
		}
	}

	@Test
	public void confereLoginESenha() {
		Usuario usuario = usuario("OPERADOR");
		UsuarioBC usuarioBC = bean(UsuarioBC.class);

		assertEquals(usuario.getId(), usuarioBC.verificarLoginSenha(usuario.getLogin(), "segredo").getId());
		// A wrong password and an unknown login both give null, not an exception.
		assertNull(usuarioBC.verificarLoginSenha(usuario.getLogin(), "errada"));
		assertNull(usuarioBC.verificarLoginSenha("ninguem", "segredo"));
	}

	@Test
	public void entraPeloSecurityContextSoComASenhaCerta() {
		Usuario usuario = usuario("OPERADOR");
		try {
			entrar(usuario.getLogin(), "errada");
			fail("entrou com a senha errada");
		} catch (AuthenticationException e) {
			assertFalse(securityContext.isLoggedIn());
		}

		entrar(usuario.getLogin(), "segredo");

		assertTrue(securityContext.isLoggedIn());
		// The user id the context exposes is the login, not the database id.
		assertEquals(usuario.getLogin(), securityContext.getUser().getId());
	}

	@Test
	public void soOAdministradorVeOEnderecoDaSituacao() {
		Remessa remessa = new Remessa(42L);
		try {
			remessaBC.getSituacaoRemessaURI(remessa);
			fail("deu o endereço sem login");
		} catch (NotLoggedInException e) {
			// esperado
		}

		entrar(usuario("OPERADOR").getLogin(), "segredo");
		try {
			remessaBC.getSituacaoRemessaURI(remessa);
			fail("deu o endereço a quem não é administrador");
		} catch (AuthorizationException e) {
			// Logs the operator out so the administrator's login below starts a new session.
			securityContext.logout();
		}

		entrar(usuario("ADMINISTRADOR").getLogin(), "segredo");
		// The returned address carries the remessa id, 42.
		assertEquals("http://portal.example/siai/remessa?id=42", remessaBC.getSituacaoRemessaURI(remessa).toString());
	}
}
